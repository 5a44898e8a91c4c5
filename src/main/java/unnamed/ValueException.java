package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Unchecked exception that keeps the Fragment it was raised for.
 */
public final class ValueException extends RuntimeException
{
	public final Fragment source;

	public ValueException(Fragment source, String message)
	{
		super(message);
		this.source = source;
	}
}
