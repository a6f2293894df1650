// Stand-in for JEI's IIngredientType, for running Tainted Magic without the game.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
