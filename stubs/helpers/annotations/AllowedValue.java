// Stand-in for the host client's script API: only what the script calls.
package helpers.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AllowedValue {
    String optionName();
}
