/*
 * Callbacks for a view being shown and being hidden.
 */
package JalbeVio.model;

public interface ViewListener {
    
    void onShow();
    void onHide();
    
}
