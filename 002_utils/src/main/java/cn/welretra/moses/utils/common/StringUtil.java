/*
 * Static string helper; the private constructor keeps it from being instantiated.
 */
package cn.welretra.moses.utils.common;

/**
 * 字符串工具
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * @param str 字符串
     * @return null或""时为true
     */
    public static boolean isEmpty(String str) {
        return null == str || str.isEmpty();
    }
}
