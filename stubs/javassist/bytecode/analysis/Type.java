// Replaces javassist's bytecode.analysis.Type: a type over a CtClass.
package javassist.bytecode.analysis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.MergedType;
import javassist.CtClass;

public class Type {

    /** The type of java.lang.Object. */
    public static final Type OBJECT = new Type(new CtClass("java.lang.Object", null));
    /** Merging a type with it leaves the type as it is. */
    public static final Type UNINIT = new Type(null);
    /** Merging a type with it gives it. */
    public static final Type BOGUS = new Type(null);

    private final CtClass clazz;

    public Type(CtClass clazz) {
        this.clazz = clazz;
    }

    /** The type of a class. */
    public static Type get(CtClass clazz) {
        return new Type(clazz);
    }

    public CtClass getCtClass() {
        return clazz;
    }

    /** Whether a value of the given type can be assigned to this one; a merged type answers for itself. */
    public boolean isAssignableFrom(Type type) {
        if (type instanceof MergedType) return ((MergedType) type).absorb(this);
        CtClass from = type.getCtClass();
        if (equals(type) || OBJECT.equals(this)) return true;
        if (clazz == null || from == null) return false;
        for (CtClass c = from; c != null; c = c.superclass)
            if (c.getName().equals(clazz.getName())) return true;
        return getAllInterfaces(from, null).containsKey(clazz.getName());
    }

    /** Merges with the given type: the nearest superclass both can be assigned to. */
    public Type merge(Type type) {
        if (type == this || type == UNINIT || equals(type)) return this;
        if (type == BOGUS || this == BOGUS) return BOGUS;
        if (this == UNINIT) return type;
        if (type.getClass() != Type.class) return type.merge(this);
        for (CtClass c = clazz; c != null; c = c.superclass) {
            Type sup = new Type(c);
            if (sup.isAssignableFrom(type)) return sup;
        }
        return OBJECT;
    }

    /** Whether merging changed this type; a plain type never changes. */
    public boolean popChanged() {
        return false;
    }

    /** Adds every interface of the class (itself when an interface) and of its superclasses, by name, to the map (a new one when null). */
    public static Map getAllInterfaces(CtClass clazz, Map map) {
        if (map == null) map = new HashMap();
        if (clazz.isInterface) map.put(clazz.getName(), clazz);
        for (CtClass c = clazz; c != null; c = c.superclass) {
            for (CtClass i : c.interfaces) {
                map.put(i.getName(), i);
                getAllInterfaces(i, map);
            }
        }
        return map;
    }

    /** The interfaces both maps hold, less the super-interfaces of those kept. */
    public static Map findCommonInterfaces(Map map1, Map map2) {
        Map common = new HashMap(map1);
        common.keySet().retainAll(map2.keySet());
        for (Object kept : new ArrayList(common.values()))
            for (CtClass sup : ((CtClass) kept).interfaces) common.remove(sup.getName());
        return common;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null || o.getClass() != Type.class || clazz == null) return false;
        CtClass other = ((Type) o).clazz;
        return other != null && clazz.getName().equals(other.getName());
    }

    @Override
    public int hashCode() {
        return clazz == null ? 0 : clazz.getName().hashCode();
    }

    @Override
    public String toString() {
        return clazz == null ? "" : clazz.getName();
    }
}
