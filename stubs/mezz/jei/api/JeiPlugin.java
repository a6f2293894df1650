// Stand-in for JEI's JeiPlugin, for running Tainted Magic without the game.
package mezz.jei.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JeiPlugin {}
