-- Database, table and account of the code generator and the demo user service.
CREATE DATABASE IF NOT EXISTS mybatis_plus DEFAULT CHARACTER SET utf8mb4;

CREATE TABLE IF NOT EXISTS mybatis_plus.user (
    id   BIGINT      NOT NULL AUTO_INCREMENT COMMENT '主键',
    name VARCHAR(64) COMMENT '姓名',
    PRIMARY KEY (id)
) DEFAULT CHARACTER SET utf8mb4 COMMENT '用户表';

CREATE USER IF NOT EXISTS 'moses'@'localhost' IDENTIFIED BY 'moses';
CREATE USER IF NOT EXISTS 'moses'@'127.0.0.1' IDENTIFIED BY 'moses';
GRANT ALL PRIVILEGES ON mybatis_plus.* TO 'moses'@'localhost';
GRANT ALL PRIVILEGES ON mybatis_plus.* TO 'moses'@'127.0.0.1';
