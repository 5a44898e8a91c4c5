package unnamed;

import android.content.res.Resources;

import java.io.IOException;

/**
 * Loads and releases resource data.
 *
 * @param <DataT> the class of resource data this loader handles
 */
interface ResourceLoader<DataT> {

  /**
   * @return The class of the data this loader handles.
   */
  Class getDataClass();

  /**
   * Loads the resource with the given id.
   *
   * @param id The identifier for the resource in the package's resources.
   * @param theme The theme for resolving theme attributes.
   * @param res A resources object for accessing resources.
   * @return The loaded data.
   */
  public Object loadDrawable(int id, Resources.Theme theme, Resources res);

  /**
   * Releases data this loader produced; a failure is thrown to the caller as IOException.
   */
  void release(Object obj) throws IOException;
}
