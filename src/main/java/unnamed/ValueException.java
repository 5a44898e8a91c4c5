package unnamed;

/**
 * Unchecked exception that keeps the rw0 it was raised for.
 */
public final class ValueException extends RuntimeException
{
	public final rw0 source;

	public ValueException(rw0 source, String message)
	{
		super(message);
		this.source = source;
	}
}
