// Stands in for kotlinx-coroutines' Job type.
package kotlinx.coroutines;

public interface Job {
}
