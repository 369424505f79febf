package app.data.dao; public interface GenreDao {}
