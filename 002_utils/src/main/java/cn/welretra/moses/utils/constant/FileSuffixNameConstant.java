/*
 * Holds the dotted Excel file extensions for both formats in all-lowercase and all-uppercase
 * spellings; a mixed-case name such as .Xlsx matches neither.
 */
package cn.welretra.moses.utils.constant;

public class FileSuffixNameConstant {
    //Microsoft Excel 97-2003 文件扩展名
    public final static String XLS_SUFFIX = ".xls";
    public final static String U_XLS_SUFFIX = ".XLS";
    //Microsoft Excel 2007 文件扩展名
    public final static String XLSX_SUFFIX = ".xlsx";
    public final static String U_XLSX_SUFFIX = ".XLSX";

    private FileSuffixNameConstant() {

    }
}
