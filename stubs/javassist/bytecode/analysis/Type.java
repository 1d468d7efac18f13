// Replaces javassist's bytecode.analysis.Type (obfuscated member names): a type over a CtClass.
package javassist.bytecode.analysis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.MergedType;
import javassist.CtClass;

public class Type {

    /** The type of java.lang.Object. */
    public static final Type OooOOo0 = new Type(new CtClass("java.lang.Object", null));
    /** Merging a type with it leaves the type as it is. */
    public static final Type OooOOO0 = new Type(null);
    /** Merging a type with it gives it. */
    public static final Type OooOOOo = new Type(null);

    private final CtClass clazz;

    public Type(CtClass clazz) {
        this.clazz = clazz;
    }

    /** The type of a class. */
    public static Type OooO0oo(CtClass clazz) {
        return new Type(clazz);
    }

    public CtClass OooOO0o() {
        return clazz;
    }

    /** Whether a value of the given type can be assigned to this one; a merged type answers for itself. */
    public boolean OooOOo(Type type) {
        if (type instanceof MergedType) return ((MergedType) type).absorb(this);
        CtClass from = type.OooOO0o();
        if (equals(type) || OooOOo0.equals(this)) return true;
        if (clazz == null || from == null) return false;
        for (CtClass c = from; c != null; c = c.superclass)
            if (c.OoooOOo().equals(clazz.OoooOOo())) return true;
        return OooO(from, null).containsKey(clazz.OoooOOo());
    }

    /** Merges with the given type: the nearest superclass both can be assigned to. */
    public Type OooOo0O(Type type) {
        if (type == this || type == OooOOO0 || equals(type)) return this;
        if (type == OooOOOo || this == OooOOOo) return OooOOOo;
        if (this == OooOOO0) return type;
        if (type.getClass() != Type.class) return type.OooOo0O(this);
        for (CtClass c = clazz; c != null; c = c.superclass) {
            Type sup = new Type(c);
            if (sup.OooOOo(type)) return sup;
        }
        return OooOOo0;
    }

    /** Whether merging changed this type; a plain type never changes. */
    public boolean OooOoO0() {
        return false;
    }

    /** Adds every interface of the class (itself when an interface) and of its superclasses, by name, to the map (a new one when null). */
    public static Map OooO(CtClass clazz, Map map) {
        if (map == null) map = new HashMap();
        if (clazz.isInterface) map.put(clazz.OoooOOo(), clazz);
        for (CtClass c = clazz; c != null; c = c.superclass) {
            for (CtClass i : c.interfaces) {
                map.put(i.OoooOOo(), i);
                OooO(i, map);
            }
        }
        return map;
    }

    /** The interfaces both maps hold, less the super-interfaces of those kept. */
    public static Map OooO0Oo(Map map1, Map map2) {
        Map common = new HashMap(map1);
        common.keySet().retainAll(map2.keySet());
        for (Object kept : new ArrayList(common.values()))
            for (CtClass sup : ((CtClass) kept).interfaces) common.remove(sup.OoooOOo());
        return common;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null || o.getClass() != Type.class || clazz == null) return false;
        CtClass other = ((Type) o).clazz;
        return other != null && clazz.OoooOOo().equals(other.OoooOOo());
    }

    @Override
    public int hashCode() {
        return clazz == null ? 0 : clazz.OoooOOo().hashCode();
    }

    @Override
    public String toString() {
        return clazz == null ? "" : clazz.OoooOOo();
    }
}
