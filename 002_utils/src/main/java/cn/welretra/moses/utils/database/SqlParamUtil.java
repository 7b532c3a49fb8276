/*
 * Builds a LIKE pattern that matches text containing the given value.
 */
package cn.welretra.moses.utils.database;

import cn.welretra.moses.utils.common.StringUtil;

public class SqlParamUtil {

    protected SqlParamUtil() {
    }

    /**
     * 把单引号转义，再把参数左右两端加上百分号
     *
     * @param par
     * @return
     */
    public static String convertLikeParam(String par) {
        if (StringUtil.isEmpty(par)) {
            return null;
        }
        // Doubling each single quote keeps the value a literal, so it's becomes %it''s%; empty
        // input gives null instead of a pattern.
        par = par.replace("'", "''");
        return "%" + par + "%";
    }

}
