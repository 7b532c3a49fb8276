/*
 * Builds one Spring context from spring-mybatis.xml for the whole class and takes the IUserService
 * bean from it. The tests run insert, select, update, count and delete against the configured
 * database, both through the service and through User's own active-record methods. Each test
 * deletes its rows in a finally block, so they are removed even when an assertion fails.
 */
package cn.welretra.moses.mybatisplus.demo;

import cn.welretra.moses.mybatisplus.demo.entity.User;
import cn.welretra.moses.mybatisplus.demo.service.IUserService;

import com.baomidou.mybatisplus.mapper.EntityWrapper;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import static org.junit.jupiter.api.Assertions.*;

class UserServiceTest {
    private static ClassPathXmlApplicationContext context;
    private static IUserService userService;

    @BeforeAll
    static void start() {
        context = new ClassPathXmlApplicationContext("spring-mybatis.xml");
        userService = context.getBean(IUserService.class);
    }

    @AfterAll
    static void stop() {
        context.close();
    }

    private static User user(String name) {
        User user = new User();
        user.setName(name);
        return user;
    }

    @Test
    void serviceStoresReadsUpdatesAndDeletes() {
        User a = user("test-a");
        User b = user("test-b");
        try {
            assertTrue(userService.insert(a));
            assertTrue(userService.insert(b));
            // Insert fills in the ids on the objects, and every later step looks rows up by them.
            assertNotNull(a.getId());
            assertNotNull(b.getId());
            assertEquals("test-b", userService.selectById(b.getId()).getName());

            a.setName("test-a2");
            assertTrue(userService.updateById(a));
            assertEquals("test-a2", userService.selectById(a.getId()).getName());

            EntityWrapper<User> both = new EntityWrapper<>();
            // Limiting the wrapper to the two new ids keeps the expected count at 2 whatever other
            // rows the table holds.
            both.in("id", Arrays.asList(a.getId(), b.getId()));
            assertEquals(2, userService.selectCount(both));
            List<User> list = userService.selectList(both);
            assertEquals(2, list.size());

            assertTrue(userService.deleteById(b.getId()));
            assertNull(userService.selectById(b.getId()));
        } finally {
            // b's id is listed although b is normally deleted above, so cleanup also covers a
            // failure before that step.
            userService.deleteBatchIds(Arrays.asList(a.getId(), b.getId()));
        }
    }

    @Test
    void activeRecordInsertsAndSelects() {
        User user = user("test-ar");
        try {
            assertTrue(user.insert());
            // A fresh User only serves as the active-record handle; the lookup goes by the id that
            // insert set on user.
            assertEquals("test-ar", new User().selectById(user.getId()).getName());
        } finally {
            user.deleteById();
        }
    }
}
