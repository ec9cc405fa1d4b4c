/*
 * A mutable description of one delivery. The reference and deposit parts are built with the object
 * and edited in place. Options start as an empty set. Destination, item, sender, product,
 * instructions and notification stay null until set.
 */
package cpdt.domain.dr;

import cpdt.domain.common.MailingAddress;
import cpdt.domain.common.NonDelivInstructionsCode;
import cpdt.domain.common.ProductId;

import java.util.HashSet;
import java.util.Set;

public class DeliverySpecification {

	private Destination destination;
	private ItemSpecification itemSpecification;
	private MailingAddress sender;
	private ProductId productId;
	/**
	 * Starts empty but is not final, so setOptions swaps in the caller's set. Option does not
	 * override equals, so entries are distinct by identity even when their codes are equal.
	 */
	private Set<Option> options = new HashSet<>();
	private NonDelivInstructionsCode nonDelivInstructions;
	private Notification notification;
	private final DeliverySpecReference reference = new DeliverySpecReference();
	private final DepositSpecification depositSpecification = new DepositSpecification();

	public Destination getDestination() {
		return destination;
	}

	public void setDestination(Destination destination) {
		this.destination = destination;
	}

	public ItemSpecification getItemSpecification() {
		return itemSpecification;
	}

	public void setItemSpecification(ItemSpecification itemSpecification) {
		this.itemSpecification = itemSpecification;
	}

	public MailingAddress getSender() {
		return sender;
	}

	/**
	 * Keeps the given address object itself, so edits made through either reference are shared.
	 */
	public void setSender(MailingAddress sender) {
		this.sender = sender;
	}

	public ProductId getProductId() {
		return productId;
	}

	public void setProductId(ProductId productId) {
		this.productId = productId;
	}

	/**
	 * Returns the live set; adding to it changes this spec.
	 */
	public Set<Option> getOptions() {
		return options;
	}

	public void setOptions(Set<Option> options) {
		this.options = options;
	}

	public NonDelivInstructionsCode getNonDelivInstructions() {
		return nonDelivInstructions;
	}

	public void setNonDelivInstructions(NonDelivInstructionsCode nonDelivInstructions) {
		this.nonDelivInstructions = nonDelivInstructions;
	}

	public Notification getNotification() {
		return notification;
	}

	public void setNotification(Notification notification) {
		this.notification = notification;
	}

	public DeliverySpecReference getReference() {
		return reference;
	}

	public DepositSpecification getDepositSpecification() {
		return depositSpecification;
	}
}
