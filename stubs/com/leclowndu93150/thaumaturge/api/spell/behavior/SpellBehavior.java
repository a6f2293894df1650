// Stand-in for Thaumaturge's SpellBehavior.
package com.leclowndu93150.thaumaturge.api.spell.behavior;

import com.leclowndu93150.thaumaturge.api.spell.cast.*;
import java.util.*;

public interface SpellBehavior {
    SpellBehaviorType<?> type();
    int maxChildren();
    void execute(CastContext context, List<SpellTarget> targets);
}
