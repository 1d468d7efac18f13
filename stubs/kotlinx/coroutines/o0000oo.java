// Stands in for kotlinx-coroutines' Job type (obfuscated name).
package kotlinx.coroutines;

public interface o0000oo {
}
