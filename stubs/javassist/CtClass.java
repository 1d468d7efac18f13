// Replaces javassist's CtClass: a class or interface with a name,
// its superclass and its interfaces, and whether it is an interface.
package javassist;

public class CtClass {

    private final String name;
    public final boolean isInterface;
    public final CtClass superclass;
    public final CtClass[] interfaces;

    /** A class. */
    public CtClass(String name, CtClass superclass, CtClass... interfaces) {
        this(name, false, superclass, interfaces);
    }

    public CtClass(String name, boolean isInterface, CtClass superclass, CtClass... interfaces) {
        this.name = name;
        this.isInterface = isInterface;
        this.superclass = superclass;
        this.interfaces = interfaces;
    }

    /** The class name. */
    public String getName() {
        return name;
    }
}
