// Stand-in for the host client's script API: only what the script calls.
package helpers.annotations;

import helpers.ScriptCategory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ScriptManifest {
    String name();

    String description();

    String version();

    String guideLink();

    ScriptCategory[] categories();
}
