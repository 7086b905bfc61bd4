// Stands in for outside code (distribution.registry): a published distribution, a named set of files.
package distribution.registry;

import java.util.List;

public final class Distribution {
    private final String label;
    private volatile List<DistributionFile> files = List.of();

    public Distribution(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /** Registers the distribution's files, replacing any registered before. */
    public void setFiles(List<DistributionFile> files) {
        this.files = List.copyOf(files);
    }

    @Override
    public String toString() {
        return label + " (" + files.size() + " files)";
    }
}
