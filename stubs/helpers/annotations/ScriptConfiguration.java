// Stand-in for the host client's script API: only what the script calls.
package helpers.annotations;

import helpers.utils.OptionType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ScriptConfiguration {
    String name();

    String description();

    String defaultValue();

    AllowedValue[] allowedValues() default {};

    int[] minMaxIntValues() default {};

    OptionType optionType();

    @Retention(RetentionPolicy.RUNTIME)
    @interface List {
        ScriptConfiguration[] value();
    }
}
