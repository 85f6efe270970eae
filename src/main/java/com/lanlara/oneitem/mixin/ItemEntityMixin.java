/*
 * Hooks the end of both listed class_1542 constructors and the end of setStack. A stack whose item
 * id is a source in Oneitem.ITEM_ID_MAP is swapped for a stack of the target item, and stacks of
 * unmapped items stay as they are. replaceStackItem builds the new stack with the same count,
 * carries the tag over when there is one, and stores the result on this entity through
 * method_6979.
 */
package com.lanlara.oneitem.mixin;

import com.lanlara.oneitem.Oneitem;

import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin {

    @Inject(method = "<init>(Lnet/minecraft/entity/ItemEntity;)V", at = @At("TAIL"))
    private void oneitem$replaceItemInConstructor(class_1542 entity, CallbackInfo ci) {
        // Reads the stack from the entity passed to the constructor, not from this one, and writes
        // any replacement onto this entity.
        replaceStackItem(entity.method_6983());
    }

    @Inject(method = "<init>(Lnet/minecraft/world/World;DDDLnet/minecraft/item/ItemStack;DDD)V", at = @At("TAIL"))
    private void oneitem$replaceItemInStackConstructor(class_1937 world, double x, double y, double z, class_1799 stack, double velocityX, double velocityY, double velocityZ, CallbackInfo ci) {
        replaceStackItem(stack);
    }

    /**
     * Runs at TAIL, after setStack has stored the original stack. The replacement then goes
     * through method_6979 inside replaceStackItem.
     */
    @Inject(method = "setStack", at = @At("TAIL"))
    private void oneitem$replaceItemInSetStack(class_1799 stack, CallbackInfo ci) {
        replaceStackItem(stack);
    }

    @Unique
    private void replaceStackItem(class_1799 stack) {
        if (stack == null) {
            return;
        }
        if (stack.method_7960()) {
            return;
        }

        class_1792 item = stack.method_7909();
        class_2960 fromId = class_7923.field_41178.method_10221(item);

        // A single registry lookup decides whether anything happens, so null, empty and unmapped
        // stacks cost almost nothing.
        if (!Oneitem.ITEM_ID_MAP.containsKey(fromId)) {
            return;
        }

        class_2960 toId = Oneitem.ITEM_ID_MAP.get(fromId);
        class_1792 newItem = class_7923.field_41178.method_10223(toId);
        // Only the item changes and the count is kept; for example, a stack of 12 of a mapped item
        // becomes 12 of its target.
        class_1799 newStack = new class_1799(newItem, stack.method_7947());

        // The tag is carried over, after passing through method_10553, only when method_7985 is
        // true and method_7969 is non-null. Otherwise the new stack gets no tag.
        if (stack.method_7985() && stack.method_7969() != null) {
            newStack.method_7980(stack.method_7969().method_10553());
        }

        ((class_1542)(Object)this).method_6979(newStack);
    }
}
