package com.dortanex.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.MappedSuperclass;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://dortanex.com/persistence")
@XmlAccessorType(XmlAccessType.PROPERTY)
@MappedSuperclass
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class Entity
  implements Serializable
{
  //
  // Instance Fields
  //
  
  @Id
  @GeneratedValue(strategy = GenerationType.AUTO)
  @Column(name = "id")
  private Long id;
  
  // 
  // Getters And Setters
  //
  
  @XmlElement
  public Long getId()
  {
    return id;
  }
  
  public void setId(
    final Long id)
  {
    // A null id stands for an entity that has not been stored. updateEntity and removeEntity in
    // PersistenceBean reject such entities as nonexistent without querying the database.
    this.id = id;
  }
}
