package de.cyvevia.framework.models;

import java.util.List;

/**
 * White- or blacklist of urls (plain urls and regular expressions).
 */
public interface IUrlException {

    List<String> getUrls();

    List<String> getRegularExpressions();
}
