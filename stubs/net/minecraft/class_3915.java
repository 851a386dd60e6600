// Stand-in for Property: an int that a menu syncs to the client.
package net.minecraft;

public interface class_3915 {
    int method_17407();

    void method_17404(int value);
}
