/*
 * Checked exception that carries the annotation text it was raised for, which callers read back
 * through its getter.
 */
package JalbeVio.OpeningBook;

public class AnnotationException extends Exception {

    private final String annotation;

    public AnnotationException(String annotation) {
        this.annotation = annotation;
    }

    public String getAnnotation() {
        return annotation;
    }
}
