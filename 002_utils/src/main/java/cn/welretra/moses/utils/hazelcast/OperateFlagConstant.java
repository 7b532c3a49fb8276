/*
 * Integer flags returned by the Hazelcast helpers: 0 means failure or invalid input, and 1 means
 * success.
 */
package cn.welretra.moses.utils.hazelcast;

public class OperateFlagConstant {
    public final static int INTEGER_FALSE = 0;

    public final static int INTEGER_TRUE = 1;

    //未能识别操作的意图，故无对应操作。
    public final static int INTEGER_WRONG = 2;

    private OperateFlagConstant() {

    }
}
