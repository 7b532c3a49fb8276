package cn.welretra.moses.mp.generator;

import com.baomidou.mybatisplus.generator.AutoGenerator;
import com.baomidou.mybatisplus.generator.config.DataSourceConfig;
import com.baomidou.mybatisplus.generator.config.GlobalConfig;
import com.baomidou.mybatisplus.generator.config.PackageConfig;
import com.baomidou.mybatisplus.generator.config.StrategyConfig;
import com.baomidou.mybatisplus.generator.config.converts.MySqlTypeConvert;
import com.baomidou.mybatisplus.generator.config.rules.DbColumnType;
import com.baomidou.mybatisplus.generator.config.rules.DbType;
import com.baomidou.mybatisplus.generator.config.rules.NamingStrategy;
import com.baomidou.mybatisplus.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * mybatis plus 代码生成器
 */
public class MpGenerator {



    public static String test(){

        Map<String,String> paramsMap = new HashMap<>();

        paramsMap.put("outdir","/home/developer/workspace/mp-generator/src/main/java/"); //必填 指定代码生成根目录
        paramsMap.put("author","developer"); //必填 指定代码注释 作者

        paramsMap.put("driverName","com.mysql.jdbc.Driver"); //必填 指定数据驱动
        paramsMap.put("username","root"); //必填 指定数据用户名
        paramsMap.put("password","<password>"); //必填 指定用户密码
        paramsMap.put("url","jdbc:mysql://203.0.113.10:3306/mybatis_plus?characterEncoding=utf8");  //必填 数据库连接地址

        paramsMap.put("tablePrefixs",null); //选填 指定数据库表前缀

        paramsMap.put("packageParent","cn.welretra.moses.mybatisplus"); //必填  指定 生成代码的包父目录 项目包名称
        paramsMap.put("packageModuleName","demo"); //必填  指定 生成的代码话的模块名

        System.out.println("param is-- "+getParamsByMap(paramsMap));

        // Builds the same '&'-joined string that main expects as its first argument.
        return getParamsByMap(paramsMap);
    }



    /**
     * <p>
     * MySQL 生成演示
     * </p>
     *  作为命令行
     */
    public static void main(String[] args) throws Exception  {
        //简单构建
        String params = args.length > 0 ? args[0] : null;
        // Fails before parsing when no argument is passed at all.
        if(StringUtils.isEmpty(params)){
            throw new Exception("please specify outdir ,author,driverName,username,password,url,");
        }

        // 参数通过 & 连接
        Map<String,String> paramsMap = getParams(params);

        String outdir=paramsMap.get("outdir"); //必填 指定代码生成根目录
        String author=paramsMap.get("author"); //必填 指定代码注释 作者

        String driverName=paramsMap.get("driverName"); //必填 指定数据驱动
        String username=paramsMap.get("username"); //必填 指定数据用户名
        String password=paramsMap.get("password"); //必填 指定用户密码
        String url=paramsMap.get("url");  //必填 数据库连接地址

        String tablePrefixs=paramsMap.get("tablePrefixs"); //选填 指定数据库表前缀

        String packageParent=paramsMap.get("packageParent"); //必填  指定 生成代码的包父目录 项目包名称
        String packageModuleName=paramsMap.get("packageModuleName"); //必填  指定 生成的代码话的模块名

        // Only these seven keys are checked here; author passes on as parsed, possibly null, and a
        // missing tablePrefixs means no prefix.
        if(StringUtils.isEmpty(outdir)
                ||StringUtils.isEmpty(driverName)
                ||StringUtils.isEmpty(username)
                ||StringUtils.isEmpty(password)
                ||StringUtils.isEmpty(url)
                ||StringUtils.isEmpty(packageParent)
                ||StringUtils.isEmpty(packageModuleName)){
            throw new Exception("please specify outdir,author,driverName,username,password,url,packageParent,packageModuleName");
        }

        // 代码生成器
        AutoGenerator mpg = new AutoGenerator();
        // 全局配置
        GlobalConfig gc = new GlobalConfig();
        gc.setOutputDir(outdir);
        // Regenerating overwrites existing files of the same name under outdir.
        gc.setFileOverride(true);
        gc.setActiveRecord(true);// 不需要ActiveRecord特性的请改为false
        gc.setEnableCache(false);// XML 二级缓存
        gc.setBaseResultMap(true);// XML ResultMap
        gc.setBaseColumnList(false);// XML columList
        gc.setAuthor(author);
        mpg.setGlobalConfig(gc);

        // 数据源配置
        DataSourceConfig dsc = new DataSourceConfig();
        dsc.setDbType(DbType.MYSQL);
        //测试自定义数据类型转换
        dsc.setTypeConvert(new MySqlTypeConvert() {
            @Override
            public DbColumnType processTypeConvert(String fieldType) {
                // Logs every column type seen, then keeps the default mapping.
                System.out.println("转换类型：" + fieldType);
                // 注意！！processTypeConvert 存在默认类型转换，如果不是你要的效果请自定义返回、非如下直接返回。
                return super.processTypeConvert(fieldType);
            }
        });
        dsc.setDriverName(driverName);
        dsc.setUsername(username);
        dsc.setPassword(password);
        dsc.setUrl(url);
        mpg.setDataSource(dsc);


        // 策略配置
        StrategyConfig strategy = new StrategyConfig();
        // 此处可以修改为您的表前缀
        String[] prefixs=StringUtils.isEmpty(tablePrefixs) ? null : new String[]{tablePrefixs};  //支持数组形式
        strategy.setTablePrefix(prefixs);
        // 表名生成策略
        strategy.setNaming(NamingStrategy.underline_to_camel);
        // 字段名生成策略
        strategy.setFieldNaming(NamingStrategy.underline_to_camel);
        mpg.setStrategy(strategy);


        // 包配置
        PackageConfig pc = new PackageConfig();
        pc.setParent(packageParent);
        pc.setModuleName(packageModuleName);

        mpg.setPackageInfo(pc);



        // 执行生成
        mpg.execute();

    }


    /**
     * 获取参数列表
     * @param param  通过&分割
     * @return 参数键值对
     */
    public static  Map<String,String> getParams(String param){

        // An empty or null input gives an empty map, which main then rejects as missing required
        // keys.
        Map<String,String> map = new HashMap<>(0);
        if(StringUtils.isEmpty(param))
            return  map;

        // Pairs are split on '&', so no value can contain '&'. For example, "a=1&b=&c=x" yields
        // {a=1, c=x}.
        String[] params =  param.split("&");


        for (int i = 0; i< params.length ; i++){

            // Only the first '=' splits a pair, so a value may itself contain '='; "url=a=b" gives
            // key "url" and value "a=b". A piece without '=', such as the empty one between "&&", is
            // skipped.
            int index = params[i].indexOf("=");
            if(index < 0)
                continue;
            String pre = params[i].substring(0,index);
            String suffix = params[i].substring(index+1,params[i].length());
            // The password value is masked so it never reaches the log.
            System.out.println("pre "+pre+" suffix "+("password".equals(pre) ? "******" : suffix));

            // Keys with an empty value are dropped, so "b=" leaves no entry and a later get
            // returns null.
            if(StringUtils.isNotEmpty(suffix)){
                map.put(pre,suffix);
            }
        }
        return  map;

    }

    public static  String getParamsByMap(Map<String,String> map){
        if(map == null)
            return  "";
        StringBuffer sb = new StringBuffer();
        for(Map.Entry<String,String> entry:map.entrySet()){
            // A null value is left out, as main takes a missing key for one not given.
            if(entry.getValue() == null)
                continue;
            sb.append(entry.getKey()+"="+entry.getValue());
            sb.append("&");

        }

        String s = sb.toString();

        // Drops the separator after the last pair; HashMap iteration order is unspecified, so pair
        // order varies between runs.
        if(s.endsWith("&")){
            s = org.apache.commons.lang3.StringUtils.substringBeforeLast(s,"&");
        }
        return  s;
    }

}
