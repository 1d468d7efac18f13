// Replaces javassist's CtClass (obfuscated member names): a class or interface with a name,
// its superclass and its interfaces.
package javassist;

public class CtClass {

    private final String name;
    public final CtClass superclass;
    public final CtClass[] interfaces;

    public CtClass(String name, CtClass superclass, CtClass... interfaces) {
        this.name = name;
        this.superclass = superclass;
        this.interfaces = interfaces;
    }

    /** The class name. */
    public String OoooOOo() {
        return name;
    }
}
