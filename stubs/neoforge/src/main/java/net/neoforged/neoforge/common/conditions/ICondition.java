// Stand-in for NeoForge's ICondition, with only what Simple Backpacks calls.
package net.neoforged.neoforge.common.conditions;

import com.mojang.serialization.MapCodec;

public interface ICondition {

    boolean test(IContext context);

    MapCodec<? extends ICondition> codec();

    interface IContext {
    }
}
