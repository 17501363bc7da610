/*
 * Plain holder for a product's description, title, count and maximum count.
 */
package billing;

public final class ProductInfo {
	public String description;
	public String title;
	
	public int count;
	public int maxCount;
}
