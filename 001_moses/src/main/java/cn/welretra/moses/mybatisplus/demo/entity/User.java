/*
 * Maps a user row with an id and a name; extending Model lets each instance insert, select and
 * delete itself.
 */
package cn.welretra.moses.mybatisplus.demo.entity;

import com.baomidou.mybatisplus.activerecord.Model;

import java.io.Serializable;

/**
 * <p>
 * 	用户表
 * </p>
 */
public class User extends Model<User> {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;
    /**
     * 姓名
     */
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Supplies the id as the primary key that Model's by-id calls act on.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

}
