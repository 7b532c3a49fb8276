/*
 * Record status codes held as boxed Integer objects, so compare them with equals.
 */
package cn.welretra.moses.utils.constant;

public class RecordStatus {

    /**
     * 定义常量
     */
    public static final Integer NULL = 0;

    public static final Integer NORMAL = 1;

    public static final Integer DELETED = 2;

}
