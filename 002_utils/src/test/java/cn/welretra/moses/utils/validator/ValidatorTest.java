/*
 * Exercises annotation validation through a parameter subclass whose fields start valid, so each
 * case breaks one field and checks the message returned.
 */
package cn.welretra.moses.utils.validator;

import cn.welretra.moses.utils.validator.annotations.NotEmpty;
import cn.welretra.moses.utils.validator.annotations.NotNull;
import cn.welretra.moses.utils.validator.annotations.Range;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ValidatorTest {

    static class UserParameter extends AbstractParameter {
        @NotEmpty(message = "name is empty")
        private String name = "moses";

        @Range(min = 1, max = 120, message = "age out of range")
        private Integer age = 30;
    }

    private static String message(UserParameter parameter, String condition) {
        return assertThrows(AttributeValidatorException.class, () -> parameter.validate(condition)).getMessage();
    }

    @Test
    void idIsRequiredOnlyForUpdateAndDelete() throws Exception {
        UserParameter parameter = new UserParameter();
        // No condition and insert both pass while id is null, so id's NotNull rule is limited to
        // update and delete.
        parameter.validate();
        parameter.validate("insert");
        // The expected text comes from the annotation on id, so the check holds whatever message
        // it declares.
        String idMessage = AbstractParameter.class.getDeclaredField("id").getAnnotation(NotNull.class).message();
        assertEquals(idMessage, message(parameter, "update"));
        assertEquals(idMessage, message(parameter, "delete"));
        parameter.setId(1L);
        parameter.validate("update");
    }

    @Test
    void emptyAndOutOfRangeFieldsAreRefused() {
        UserParameter empty = new UserParameter();
        empty.name = "";
        // A null condition still runs the NotEmpty and Range rules, since neither sets when().
        assertEquals("name is empty", message(empty, null));

        UserParameter old = new UserParameter();
        old.age = 121;
        assertEquals("age out of range", message(old, null));
    }
}
