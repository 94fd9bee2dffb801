/*
 * Declares position-based access to items of type T, alongside size2.
 */
package app.source;

public interface ItemSource<T> {
    int size2();

    T getItem(int position);

}
