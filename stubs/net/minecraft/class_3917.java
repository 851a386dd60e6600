// Stand-in for ScreenHandlerType: the factory with which the client makes its copy of a menu.
package net.minecraft;

public final class class_3917<T extends class_1703> {
    public final Factory<T> factory;

    public class_3917(Factory<T> factory, Object features) {
        this.factory = factory;
    }

    public interface Factory<T extends class_1703> {
        T create(int syncId, class_1661 inventory);
    }
}
