/*
 * Runs MpGenerator.main end to end with one &-joined key=value argument, writing into a JUnit
 * temporary directory, checks that each generated source file exists, and asserts on the entity
 * text. Other cases cover the table-prefix option, refusal of absent or blank parameters, and
 * parsing and re-joining of that argument.
 */
package cn.welretra.moses.mp.generator;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class MpGeneratorTest {
    /**
     * Holds every pair the generator needs except outdir; callers append extra pairs, so an extra
     * string must start with &.
     */
    private static final String PARAMS = "author=moses&driverName=com.mysql.jdbc.Driver&username=moses&password=moses"
            + "&url=jdbc:mysql://127.0.0.1:3306/mybatis_plus?characterEncoding=utf8"
            + "&packageParent=cn.welretra.moses.mybatisplus&packageModuleName=demo";

    private static String generate(Path outdir, String extra) throws Exception {
        MpGenerator.main(new String[]{"outdir=" + outdir + "&" + PARAMS + extra});
        Path demo = outdir.resolve("cn/welretra/moses/mybatisplus/demo");
        for (String file : new String[]{"mapper/UserMapper.java", "mapper/xml/UserMapper.xml",
                "service/IUserService.java", "service/impl/UserServiceImpl.java", "web/UserController.java"}) {
            assertTrue(Files.isRegularFile(demo.resolve(file)), file);
        }
        return Files.readString(demo.resolve("entity/User.java"));
    }

    @Test
    void generatesUserSourcesWithoutTablePrefix(@TempDir Path outdir) throws Exception {
        String entity = generate(outdir, "");
        assertTrue(entity.contains("public class User extends Model<User>"));
        assertTrue(entity.contains("private Long id;"));
        assertTrue(entity.contains("private String name;"));
        assertFalse(entity.contains("@TableName"));
    }

    @Test
    void tablePrefixReachesGenerator(@TempDir Path outdir) throws Exception {
        // The helper still demands the User-named files, so this passes only if the prefix leaves
        // the file names alone while the entity gains an explicit @TableName.
        assertTrue(generate(outdir, "&tablePrefixs=u").contains("@TableName(\"user\")"));
    }

    @Test
    void missingParamsAreRefused() {
        Exception none = assertThrows(Exception.class, () -> MpGenerator.main(new String[0]));
        assertTrue(none.getMessage().startsWith("please specify"));
        // A key that is present with an empty value counts as missing and gets the same refusal as
        // no argument at all.
        Exception empty = assertThrows(Exception.class,
                () -> MpGenerator.main(new String[]{"outdir=out&" + PARAMS.replace("password=moses", "password=")}));
        assertTrue(empty.getMessage().startsWith("please specify"));
    }

    @Test
    void paramsParseAndJoin() {
        // Only the first = splits a pair, so url keeps a=b, and a pair with an empty value is
        // dropped instead of mapping to empty.
        Map<String, String> parsed = MpGenerator.getParams("url=a=b&empty=&author=x");
        assertEquals(Map.of("url", "a=b", "author", "x"), parsed);

        Map<String, String> map = new HashMap<>(parsed);
        // Joining must skip a null value, because re-parsing the joined string has to give back
        // exactly the parsed map.
        map.put("tablePrefixs", null);
        assertEquals(parsed, MpGenerator.getParams(MpGenerator.getParamsByMap(map)));
    }
}
