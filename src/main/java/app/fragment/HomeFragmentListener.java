/*
 * Declares callbacks a hosting activity implements: progress visibility, tab selection and
 * token-ready state.
 */
package app.fragment;

public interface HomeFragmentListener
{
	void setProgressVisible(boolean visible);

	void selectTab(int idx);

	void setTokenReady(boolean tokenReady);
}
