/*
 * Keeps only the 2D translate and scale and ignores z, unlike Minecraft's PoseStack and its full
 * matrix.
 */
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for Minecraft's PoseStack: a stack of 2D translate and scale transforms. */
public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();
    private float[] pose = {0, 0, 1, 1};

    public void pushPose() {
        poses.push(pose.clone());
    }

    public void popPose() {
        pose = poses.pop();
    }

    public void translate(float x, float y, float z) {
        pose[0] += x * pose[2];
        pose[1] += y * pose[3];
    }

    public void scale(float x, float y, float z) {
        pose[2] *= x;
        pose[3] *= y;
    }

    public int transformX(float x) {
        return Math.round(pose[0] + x * pose[2]);
    }

    public int transformY(float y) {
        return Math.round(pose[1] + y * pose[3]);
    }
}
