/*
 * Checks that convertLikeParam wraps the input in % signs, doubles a single quote, and returns
 * null for an empty string.
 */
package cn.welretra.moses.utils.database;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SqlParamUtilTest {

    @Test
    void convertLikeParam() {
        assertEquals("%abc''d%", SqlParamUtil.convertLikeParam("abc'd"));
        assertNull(SqlParamUtil.convertLikeParam(""));
    }
}
