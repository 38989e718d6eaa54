package com.ixmeren.beedap_user.data;

/**
 * A business on the home page menu. A null icon shows the bundled one.
 */
public class MainMenuBean extends BusinessTypeBean {
}
