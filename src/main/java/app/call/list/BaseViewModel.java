/*
 * Abstract androidx ViewModel subclass with no members of its own, meant to be extended.
 */
package app.call.list;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
}
