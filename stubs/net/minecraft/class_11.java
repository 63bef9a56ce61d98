// Stand-in for Minecraft's Path: the block it leads to.
package net.minecraft;

public record class_11(class_2338 target) {
}
