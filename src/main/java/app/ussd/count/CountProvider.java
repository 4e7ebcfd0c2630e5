/*
 * Interface with a single method, count, that returns an int.
 */
package app.ussd.count;

public interface CountProvider {
    int count();
}
