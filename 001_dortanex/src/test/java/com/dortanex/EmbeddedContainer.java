package com.dortanex;

import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.NamingException;

/**
 * One embedded OpenEJB container for all the tests of the server: it deploys the server's classes
 * with the persistence unit on the default datasource, and publishes the web services on port 4204.
 */
public final class EmbeddedContainer {

	private static EJBContainer container;

	private EmbeddedContainer() {
	}

	/**
	 * Injects the container's beans into the @EJB fields of the test.
	 */
	public static synchronized void inject(Object test) throws NamingException {
		if (container == null) {
			Properties properties = new Properties();
			properties.put("openejb.embedded.remotable", "true");
			container = EJBContainer.createEJBContainer(properties);
		}
		container.getContext().bind("inject", test);
	}
}
