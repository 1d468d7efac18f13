/*
 * Models a reference type for Javassist bytecode analysis as a set of candidate classes, keyed by
 * name, plus an optional fallback type. Each merge or absorb intersects the candidates with
 * another type's interfaces and resolves once at most one candidate is left. After that, calls
 * defer to resolvedType. Merging with another unresolved MergedType links this one to it through
 * parent, and later changes are copied up that chain so linked values stay in step.
 */
package app;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javassist.CtClass;
import javassist.bytecode.analysis.Type;

// A type standing for several candidate classes until it resolves to a single one.
public class MergedType extends Type {

    /**
     * Set when merged with an unresolved MergedType; propagateTypes and propagateResolved copy
     * this object's state to every type up this chain.
     */
    private MergedType parent;
    private Map types;
    private Type resolvedType;
    /**
     * Merged with each incoming type separately from the candidates, and cleared when that merge
     * gives Object.
     */
    private Type fallback;
    private boolean changed = false;

    public MergedType(Map types) {
        this(types, null);
    }

    public MergedType(Map types, Type fallback) {
        super(null);
        this.types = types;
        this.fallback = fallback;
    }

    public Type getComponent() {
        return null;
    }

    public int getSize() {
        return 1;
    }

    public boolean isArray() {
        return false;
    }

    public boolean isReference() {
        return true;
    }

    @Override
    public CtClass getCtClass() {
        if (resolvedType != null)
            return resolvedType.getCtClass();
        else
            return Type.OBJECT.getCtClass();
    }

    @Override
    public boolean isAssignableFrom(Type type) {
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * True when this object is mtype itself or lies on mtype's parent chain; merge checks it so
     * that linking parent cannot form a loop.
     */
    private boolean isDescendantOf(MergedType mtype) {
        MergedType curr = mtype;
        while (curr != null) {
            if (curr == this)
                return true;

            curr = curr.parent;
        }

        return false;
    }

    private Map mergeWithType(MergedType mtype, Type type) {
        Map typeMap = collectTypes(mtype);
        typeMap = findCommonInterfaces(typeMap, getAllInterfaces(type.getCtClass(), null));
        return typeMap;
    }

    private Map mergeWithMerged(MergedType mtype1, MergedType mtype2) {
        Map typeMap1 = collectTypes(mtype1);
        Map typeMap2 = collectTypes(mtype2);
        return findCommonInterfaces(typeMap1, typeMap2);
    }

    /**
     * Maps every candidate and all interfaces it implements by name, so the intersection also
     * matches through inherited interfaces.
     */
    private Map collectTypes(MergedType mtype) {
        Map result = new HashMap<>();
        for (CtClass ctype: (Collection<CtClass>) mtype.types.values()) {
            result.put(ctype.getName(), ctype);
            getAllInterfaces(ctype, result);
        }

        return result;
    }

    private void propagateResolved() {
        for (MergedType curr = parent; curr != null; curr = curr.parent) {
            curr.resolvedType = resolvedType;
        }
    }

    private void propagateTypes() {
        for (MergedType curr = parent; curr != null; curr = curr.parent) {
            curr.types = types;
            curr.fallback = fallback;
        }
    }

    @Override
    public Type merge(Type type) {
        if (this == type)
            return this;

        if (type == Type.UNINIT)
            return this;

        if (type == Type.BOGUS)
            return Type.BOGUS;

        if (type == null)
            return this;

        if (resolvedType != null) {
            return resolvedType.merge(type);
        }

        if (fallback != null) {
            Type nfb = fallback.merge(type);
            // The fallback is replaced if the merge changed it or reports a change. A result of
            // Object drops it, and either case flags this type as changed.
            if (!nfb.equals(fallback) || nfb.popChanged()) {
                fallback = Type.OBJECT.equals(nfb) ? null : nfb;
                this.changed = true;
            }
        }

        Map types;
        if (type instanceof MergedType) {
            MergedType mtype = (MergedType)type;
            
            Type rtype = mtype.resolvedType;
            if (rtype != null) {
                types = mergeWithType(this, rtype);
            } else {
                types = mergeWithMerged(mtype, this);
                if (!isDescendantOf(mtype)) {
                    this.parent = mtype;
                }
            }
        } else {
            types = mergeWithType(this, type);
        }

        // Resolves when no candidates remain, or exactly one remains with no fallback. Example:
        // candidates {Runnable, Serializable} merged with a class implementing only Serializable
        // leave {Serializable}, which resolves to Serializable. With none left, the result is the
        // fallback, or Object if there is none.
        if (types.size() <= 1 && (types.size() != 1 || fallback == null)) {
            if (types.size() == 1) {
                this.resolvedType = Type.get((CtClass) types.values().iterator().next());
            } else if (fallback != null) {
                this.resolvedType = fallback;
            } else {
                this.resolvedType = Type.OBJECT;
            }
            propagateResolved();
            return resolvedType;
        } else {
            // Still unresolved: changed is raised when the size differs or a key is new, then the
            // set is stored and copied up the parent chain.
            if (types.size() != this.types.size()) {
                this.changed = true;
            } else if (!this.changed) {
                for (Iterator iter = types.keySet().iterator(); iter.hasNext(); ) {
                    if (!this.types.containsKey(iter.next()))
                        this.changed = true;
                }
            }
            this.types = types;
            propagateTypes();
            return this;
        }
    }

    @Override
    public boolean popChanged() {
        boolean ret = changed;
        changed = false;
        return ret;
    }

    /**
     * Narrows this type to values assignable to the given type and returns whether that is
     * possible. Once resolved, it only tests assignability, and Object accepts anything without
     * narrowing.
     */
    public boolean absorb(Type type) {
        if (resolvedType != null)
            return type.isAssignableFrom(resolvedType);
        if (Type.OBJECT.equals(type)) return true;

        if (fallback != null && !type.isAssignableFrom(fallback))
            fallback = null;

        Map types = mergeWithType(this, type);

        // One candidate without a fallback resolves to that candidate. One or more otherwise stay
        // as the new set. None falls back to the fallback if it survived the check above.
        if (types.size() == 1 && fallback == null) {
            this.resolvedType = Type.get((CtClass) types.values().iterator().next());
            propagateResolved();
            return true;
        } else if (types.size() >= 1) {
            this.types = types;
            propagateTypes();
            return true;
        } else if (fallback != null) {
            this.resolvedType = fallback;
            propagateResolved();
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MergedType))
            return false;
        MergedType mtype = (MergedType) obj;

        // Two unresolved types are equal when their candidate names match; the fallback is not
        // compared.
        if (resolvedType != null)
            return resolvedType.equals(mtype.resolvedType);
        if (mtype.resolvedType != null)
            return false;
        return types.keySet().equals(mtype.types.keySet());
    }

    @Override
    public String toString() {
        if (resolvedType != null)
            return resolvedType.toString();

        StringBuffer buf = new StringBuffer();
        buf.append("{");
        for (Iterator iter = types.keySet().iterator(); iter.hasNext(); ) {
            buf.append(iter.next());
            buf.append(", ");
        }

        // Drops the trailing ", " so the text reads like {A, B} or {A, B, *Fallback}, with names
        // in map order.
        buf.setLength(buf.length() - 2);
        if (fallback != null) {
            buf.append(", *");
            buf.append(fallback.toString());
        }
        buf.append("}");
        return buf.toString();
    }
}
