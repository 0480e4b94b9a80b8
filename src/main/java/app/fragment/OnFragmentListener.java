/*
 * Empty marker interface; HacQrFragment refuses to attach to a host that does not implement it.
 */
package app.fragment;

public interface OnFragmentListener
{
}
