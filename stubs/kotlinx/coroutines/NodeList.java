// Stands in for kotlinx-coroutines' list of job nodes (type only).
package kotlinx.coroutines;

public class NodeList {
}
