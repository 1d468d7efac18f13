// Stands in for kotlinx-coroutines' list of job nodes (obfuscated name).
package kotlinx.coroutines;

public class o000O000 {
}
