package com.dortanex.persistence;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry for the com.dortanex.persistence package.
 * It declares no factory methods.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory for package: com.dortanex.persistence
     * 
     */
    public ObjectFactory() {
    }

}
