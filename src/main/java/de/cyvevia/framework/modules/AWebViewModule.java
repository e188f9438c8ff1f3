/*
 * Empty abstract base for web-view modules; adds nothing to IWebViewModule.
 */
package de.cyvevia.framework.modules;

public abstract class AWebViewModule implements IWebViewModule {
    
}
