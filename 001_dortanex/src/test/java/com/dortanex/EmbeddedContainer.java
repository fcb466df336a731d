package com.dortanex;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.NamingException;

/**
 * The embedded OpenEJB container of a test class: it deploys the server's classes with the persistence unit on the
 * default in-memory datasource. OpenEJB injects only into the class that started the container, so each test class
 * starts its own.
 */
public final class EmbeddedContainer {

	private static EJBContainer container;

	private static Class<?> testClass;

	private EmbeddedContainer() {
	}

	/**
	 * Injects the container's beans into the @EJB fields of the test.
	 */
	public static synchronized void inject(Object test) throws NamingException {
		// A test class other than the last one gets a fresh container and the previous one is
		// closed; the same class reuses its container and its data.
		if (test.getClass() != testClass) {
			if (container != null) {
				container.close();
			}
			container = EJBContainer.createEJBContainer();
			testClass = test.getClass();
		}
		// Binding under "inject" makes OpenEJB fill the test's @EJB fields.
		container.getContext().bind("inject", test);
	}
}
