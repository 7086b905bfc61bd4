/*
 * Unchecked exception for a path whose pre-analysis content is missing; both constructors put the
 * path into the message and keep it for getPath.
 */
package JalbeVio.Engine;

import java.nio.file.Path;

public class MissingPreAnalysisContentException extends RuntimeException
{
    private final Path p;

    public MissingPreAnalysisContentException(Path p)
    {
        super("Missing pre-analysis content: " + p);
        this.p = p;
    }

    public MissingPreAnalysisContentException(Path p, Throwable cause)
    {
        super("Missing pre-analysis content: " + p, cause);
        this.p = p;
    }

    public Path getPath()
    {
        return p;
    }
}
